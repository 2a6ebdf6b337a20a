// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Has only these four parts, unlike Minecraft's full humanoid model.
 */
public class PlayerModel<T> {
    public final ModelPart f_102808_ = new ModelPart("head");
    public final ModelPart f_102809_ = new ModelPart("hat");
    public final ModelPart f_102811_ = new ModelPart("right_arm");
    public final ModelPart f_102812_ = new ModelPart("left_arm");
}
