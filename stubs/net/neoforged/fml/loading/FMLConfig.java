// Stand-in.
package net.neoforged.fml.loading;
public final class FMLConfig {
    /**
     * Fixed here; FML reads it from its own config.
     */
    public static String defaultConfigPath() { return "defaultconfigs"; }
}
