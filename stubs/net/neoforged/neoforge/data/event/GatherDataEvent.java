// Stand-in for NeoForge's GatherDataEvent: no registry here serves NeoForge.
package net.neoforged.neoforge.data.event;

import net.minecraft.data.DataGenerator;

public final class GatherDataEvent {
    private final DataGenerator generator;
    private final boolean includeServer;

    /**
     * Flag given directly; NeoForge takes it from its configuration.
     */
    public GatherDataEvent(DataGenerator generator, boolean includeServer) {
        this.generator = generator;
        this.includeServer = includeServer;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public boolean includeServer() {
        return includeServer;
    }
}
