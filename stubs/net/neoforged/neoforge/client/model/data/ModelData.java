// Stand-in.
package net.neoforged.neoforge.client.model.data;
public record ModelData(Object value) {
    public static final ModelData EMPTY = new ModelData(null);
}
