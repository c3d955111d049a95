// Stand-in for Minecraft's Registries: no registry here serves Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    /**
     * A plain ResourceLocation here; Minecraft's is a registry ResourceKey.
     */
    public static final ResourceLocation LOOT_TABLE = ResourceLocation.parse("loot_table");
}
