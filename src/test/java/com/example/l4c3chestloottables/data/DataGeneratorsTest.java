/*
 * Drives a full data run into a temporary folder and checks its output: gatherData with server
 * data enabled registers the provider, run writes the files, and the village table is read back as
 * JSON. It asserts that six chest tables exist, that the village pool rolls four to six times, and
 * that five sampled entries match exactly, covering one plain item and each of the four LootDrop
 * kinds.
 */
package com.example.l4c3chestloottables.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.data.DataGenerator;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

final class DataGeneratorsTest {
    @Test
    void dataRunWritesTheSixChestLootTables(@TempDir Path folder) throws IOException {
        DataGenerator generator = new DataGenerator(folder);
        // Passing true for includeServer is required; with false, addProvider drops the provider
        // and no file is written.
        DataGenerators.gatherData(new GatherDataEvent(generator, true));
        generator.run();

        // The path follows PackOutput: data, then the namespace, then the loot_table registry
        // folder, then chests/<name>.json.
        Path chests = folder.resolve("data/l4c3chestloottables/loot_table/chests");
        List.of("village", "medic", "city", "ammo", "market", "weapon")
                .forEach(name -> assertTrue(Files.exists(chests.resolve(name + ".json")), name));
        JsonObject village = JsonParser.parseString(Files.readString(chests.resolve("village.json"))).getAsJsonObject();
        assertEquals("minecraft:chest", village.get("type").getAsString());
        JsonObject pool = village.getAsJsonArray("pools").get(0).getAsJsonObject();
        // Gson's lenient parser accepts the unquoted keys, and JsonElement equality compares
        // structure, so key order in the file does not matter.
        assertEquals(JsonParser.parseString("{min:4,max:6}"), pool.get("rolls"));
        JsonArray entries = pool.getAsJsonArray("entries");
        JsonArray checked = new JsonArray();
        // Indices 0, 4, 5, 8 and 9 pick one entry of each shape and leave the others unchecked, so
        // the test fails if the list order changes.
        IntStream.of(0, 4, 5, 8, 9).forEach(index -> checked.add(entries.get(index)));
        // Fixed-count kinds are expected to serialise count as a bare 1, while ammo gives a
        // min/max object, and custom data appears as an SNBT string.
        assertEquals(JsonParser.parseString("""
                [{type:'minecraft:item',name:'minecraft:rotten_flesh',weight:50,
                  functions:[{function:'minecraft:set_count',count:{min:2,max:5}}]},
                 {type:'minecraft:item',name:'tacz:ammo',weight:10,
                  functions:[{function:'minecraft:set_count',count:{min:1,max:10}},
                             {function:'minecraft:set_components',components:{'minecraft:custom_data':'{AmmoId:"tacz:9mm"}'}}]},
                 {type:'minecraft:item',name:'lrtactical:throwable',weight:5,
                  functions:[{function:'minecraft:set_count',count:1},
                             {function:'minecraft:set_components',components:{'minecraft:custom_data':'{ThrowableId:"lrtactical:flash_grenade"}'}}]},
                 {type:'minecraft:item',name:'tacz:modern_kinetic_gun',weight:2,
                  functions:[{function:'minecraft:set_count',count:1},
                             {function:'minecraft:set_components',components:{'minecraft:custom_data':'{GunId:"tacz:glock_17"}'}}]},
                 {type:'minecraft:item',name:'lrtactical:melee',weight:1,
                  functions:[{function:'minecraft:set_count',count:1},
                             {function:'minecraft:set_components',components:{'minecraft:custom_data':'{MeleeWeaponId:"lrtactical:dagger"}'}}]}]
                """), checked);
    }
}
