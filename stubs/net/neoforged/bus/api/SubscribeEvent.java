// Stand-in for NeoForge's SubscribeEvent: no registry here serves NeoForge.
package net.neoforged.bus.api;

/**
 * Default retention hides it from reflection, unlike NeoForge's runtime one.
 */
public @interface SubscribeEvent {
}
