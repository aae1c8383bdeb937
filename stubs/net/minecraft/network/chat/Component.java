// Stand-in.
package net.minecraft.network.chat;
import com.google.gson.*;
import java.io.*;
import java.util.*;

/** Translates <kind>.<namespace>.<name> through assets/<namespace>/lang/en_us.json. */
public final class Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) { this.text = text; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public static Component literal(String text) { return new Component(text, null); }

    /**
     * Reads only the en_us.json named by the key's second dot segment, so a dotless key throws,
     * unlike Minecraft's loaded language.
     */
    public String getString() {
        if (args == null) return text;
        JsonObject language = LANGUAGES.computeIfAbsent(text.split("\\.")[1], namespace -> {
            var in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        });
        String pattern = language.has(text) ? language.get(text).getAsString() : text;
        return String.format(pattern, Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray());
    }
}
