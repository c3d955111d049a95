// Example data run: does the game's part of NeoForge's data generation, which no registry here serves.
import com.example.l4c3chestloottables.data.DataGenerators;

import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class RunData {
    public static void main(String[] args) {
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        DataGenerators.gatherData(new GatherDataEvent(generator, true));
        generator.run();
    }
}
