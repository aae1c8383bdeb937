// Stand-in.
package net.neoforged.neoforge.common;
import com.electronwill.nightconfig.core.*;

public class ModConfigSpec {
    private final IntValue value;

    private ModConfigSpec(IntValue value) { this.value = value; }
    public void acceptConfig(CommentedConfig config) { value.config[0] = config; }
    public CommentedConfig config() { return value.config[0]; }
    public void afterReload() {}
    public boolean isCorrect(CommentedConfig config) { return config.get(value.path) instanceof Number n && value.clamp(n) == n.intValue(); }

    public void correct(CommentedConfig config) {
        config.set(value.path, config.get(value.path) instanceof Number n ? value.clamp(n) : value.defaultValue);
        config.setComment(value.path, value.comment);
    }

    public static class Builder {
        private IntValue value;
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return value = new IntValue(path, comment, defaultValue, min, max, new CommentedConfig[1]); }
        /**
         * Builds a spec holding only the last value defined, unlike NeoForge's, which keeps every
         * entry.
         */
        public ModConfigSpec build() { return new ModConfigSpec(value); }
    }

    public record IntValue(String path, String comment, int defaultValue, int min, int max, CommentedConfig[] config) {
        public Integer get() { return config[0] == null ? defaultValue : clamp((Number) config[0].get(path)); }
        int clamp(Number value) { return Math.max(min, Math.min(max, value.intValue())); }
    }
}
