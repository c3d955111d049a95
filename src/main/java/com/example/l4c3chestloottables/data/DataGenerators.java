/*
 * Registers ExternalItemLootProvider on the generator's pack output when providers are gathered;
 * since includeServer gates addProvider, a run without server data adds nothing from here.
 */
package com.example.l4c3chestloottables.data;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "l4c3chestloottables", bus = EventBusSubscriber.Bus.MOD)
public final class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        generator.addProvider(event.includeServer(), new ExternalItemLootProvider(generator.getPackOutput()));
    }
}
