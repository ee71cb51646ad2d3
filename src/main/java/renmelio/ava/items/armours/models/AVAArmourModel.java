package renmelio.ava.items.armours.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A humanoid model with an armour part over each body part, children "armor_head" and so on of
 * the root. AVAClientUtil.copyArmourRotationFromBody poses them like the body.
 */
@OnlyIn(Dist.CLIENT)
public class AVAArmourModel<T extends LivingEntity> extends HumanoidModel<T>
{
    public final ModelPart armorHead, armorBody, armorRightArm, armorLeftArm, armorRightLeg, armorLeftLeg, armorRightBoot, armorLeftBoot;

    public AVAArmourModel(ModelPart root)
    {
        super(root);
        // getChild throws if a name is missing, so the layer definition must hold all eight armour
        // children.
        armorHead = root.getChild("armor_head");
        armorBody = root.getChild("armor_body");
        armorRightArm = root.getChild("armor_right_arm");
        armorLeftArm = root.getChild("armor_left_arm");
        armorRightLeg = root.getChild("armor_right_leg");
        armorLeftLeg = root.getChild("armor_left_leg");
        armorRightBoot = root.getChild("armor_right_boot");
        armorLeftBoot = root.getChild("armor_left_boot");
    }

    /**
     * After the poses are copied: each armour part shows only while its body part does, so the
     * armour layer's per-slot hiding covers them too.
     */
    public void copyVisibility()
    {
        armorHead.f_104207_ = f_102808_.f_104207_;
        armorBody.f_104207_ = f_102810_.f_104207_;
        armorRightArm.f_104207_ = f_102811_.f_104207_;
        armorLeftArm.f_104207_ = f_102812_.f_104207_;
        // There is no separate foot part, so each leg's flag drives both its armour leg and its
        // boot.
        armorRightLeg.f_104207_ = armorRightBoot.f_104207_ = f_102813_.f_104207_;
        armorLeftLeg.f_104207_ = armorLeftBoot.f_104207_ = f_102814_.f_104207_;
    }
}
