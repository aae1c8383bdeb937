// Stand-in.
package com.simibubi.create.content.decoration.copycat;
public class CopycatModel implements net.minecraft.client.resources.model.BakedModel {}
