// Stand-in for Minecraft's PackOutput: no registry here serves Minecraft.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public final class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public PathProvider createRegistryElementsPathProvider(ResourceLocation registry) {
        // Drops the registry namespace; Minecraft prefixes a non-minecraft namespace here.
        return new PathProvider(outputFolder.resolve("data"), registry.getPath());
    }

    public record PathProvider(Path root, String kind) {
        public Path json(ResourceLocation id) {
            return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
        }
    }
}
