// Stand-in for NeoForge's EventBusSubscriber: no registry here serves NeoForge.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();

    Bus bus();

    /**
     * Only MOD here; NeoForge's also has GAME.
     */
    enum Bus {
        MOD
    }
}
