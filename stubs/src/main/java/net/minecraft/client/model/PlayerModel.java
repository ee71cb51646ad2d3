// Stand-in of the host (Minecraft 1.17.1 / Forge): the player model: the humanoid one plus sleeves. Renders nothing.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T>
{
    // leftSleeve, rightSleeve
    public final ModelPart f_103374_;
    public final ModelPart f_103375_;

    /**
     * The slim flag is ignored here; the game keeps it to place held items and also takes the
     * pants, jacket, cloak and ear parts.
     */
    public PlayerModel(ModelPart root, boolean slim)
    {
        super(root);
        f_103374_ = root.getChild("left_sleeve");
        f_103375_ = root.getChild("right_sleeve");
    }
}
