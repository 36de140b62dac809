// Stand-in for the app's servers: finds and reads the seed files (stubs/server/seed/*.json).
package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * accounts.json holds the users who can sign in; system.json the server's settings and the
 * configuration lists it answers with.
 */
public final class Seed {
    public final JsonObject accounts;
    public final JsonObject system;

    private Seed(JsonObject accounts, JsonObject system) {
        this.accounts = accounts;
        this.system = system;
    }

    /**
     * The folder named by the system property stub.seed, else stubs/server/seed under the working
     * directory or one of its parents.
     */
    public static Path locate() throws IOException {
        String property = System.getProperty("stub.seed");
        if (property != null && !property.isEmpty()) return Path.of(property);
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/server/seed");
            if (Files.isRegularFile(seed.resolve("accounts.json"))) return seed;
        }
        throw new IOException("No seed folder: set -Dstub.seed=<folder with accounts.json and system.json>");
    }

    public static Seed load(Path dir) throws IOException {
        return new Seed(read(dir.resolve("accounts.json")), read(dir.resolve("system.json")));
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
