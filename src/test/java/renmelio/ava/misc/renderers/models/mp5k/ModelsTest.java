package renmelio.ava.misc.renderers.models.mp5k;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import java.util.Random;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.model.TransformationHelper;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.AVABakedModel;
import renmelio.ava.misc.renderers.AVAModel;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;
import renmelio.ava.util.AVACommonUtil;

class ModelsTest
{
	static final ExampleHost HOST = ExampleHost.load(Dist.CLIENT);
	static final Minecraft MC = Minecraft.m_91087_();

	static BakedModel model(Item item)
	{
		return MC.m_91304_().m_119422_(new ModelResourceLocation(item.getRegistryName() + "#inventory"));
	}

	static ItemStack gun(Item item, String counter, int value)
	{
		ItemStack stack = new ItemStack(item);
		((AVAItemGun) item).initTags(stack).m_128405_(counter, value);
		((AVAItemGun) item).initTags(stack).m_128405_("draw", ((AVAItemGun) item).getDrawSpeed());
		return stack;
	}

	static Matrix4f firstPerson(BakedModel model)
	{
		PoseStack stack = new PoseStack();
		model.handlePerspective(TransformType.FIRST_PERSON_RIGHT_HAND, stack);
		return stack.m_85850_().m_85861_();
	}

	static Matrix4f matrix(Perspective pose)
	{
		Vector3f translation = pose.translation.m_122281_();
		translation.m_122261_(0.0625F);
		PoseStack stack = new PoseStack();
		new Transformation(translation, TransformationHelper.quatFromXYZ(pose.rotation, true), pose.scale, null).push(stack);
		return stack.m_85850_().m_85861_();
	}

	@Test
	void bakeReplacesGunAndMeleeModelsOnly()
	{
		for (String id : new String[] {"m4a1", "p226", "field_knife"})
			assertTrue(model(ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("ava", id))) instanceof AVAModel, id);
		BakedModel magazine = model(((AVAItemGun) Rifles.M4A1).getMagazineType(new ItemStack(Rifles.M4A1)));
		assertNotNull(magazine);
		assertFalse(magazine instanceof AVAModel);
	}

	@Test
	void everyGunModelBuildsAndPosesInEachView()
	{
		for (Item item : ForgeRegistries.ITEMS)
		{
			if (!(item instanceof AVAItemGun) || !(model(item) instanceof AVAModel baked))
				continue;
			BakedModel own = baked.m_7343_().m_173464_(baked, gun(item, "fire", 1), MC.f_91073_, MC.f_91074_, 0);
			assertTrue(own instanceof ModifiedGunModel, item.toString());
			for (TransformType type : TransformType.values())
				own.handlePerspective(type, new PoseStack());
			own.m_6840_(null, null, new Random());
		}
	}

	@Test
	void firstPersonFollowsReloadThenAim()
	{
		LocalPlayer player = MC.f_91074_;
		IPlayerAction cap = AVACommonUtil.cap(player);
		ItemStack stack = gun(SubmachineGuns.MP5K, "reload", 20);
		cap.setAiming(false);
		Perspective reload = AVABakedModel.getPerspectiveInBetween(Mp5kModel.RELOAD_ANIMATION, 20);
		if (!player.m_20096_() && AVAClientConfig.FP_JUMP_ANIMATION.get())
			reload.translation.m_122272_(0, 1, 0);
		assertEquals(matrix(reload), firstPerson(new Mp5kModel(model(SubmachineGuns.MP5K), stack, MC.f_91073_, player)));
		cap.setAiming(true);
		Mp5kModel aiming = new Mp5kModel(model(SubmachineGuns.MP5K), stack, MC.f_91073_, player);
		Perspective aim = Perspective.copy(aiming.getAimingPosition());
		aim.rotation.m_122272_(0, 0.435F, 0);
		aim.translation.m_122272_(0.035F, 0.0075F, 0);
		assertEquals(matrix(aim), firstPerson(aiming));
		cap.setAiming(false);
	}

	@Test
	void renderersRunAimingWithNightVisionAndParachute()
	{
		LocalPlayer player = MC.f_91074_;
		ItemStack stack = gun(Rifles.M4A1, "ammo", 30);
		player.m_150109_().m_6836_(player.m_150109_().selected, stack);
		IPlayerAction cap = AVACommonUtil.cap(player);
		cap.setAiming(true);
		cap.setNightVisionActive(true);
		cap.setIsUsingParachute(true);
		PoseStack pose = new PoseStack();
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.PreLayer(pose, 0.5F, MC.m_91268_(), ForgeIngameGui.CROSSHAIR_ELEMENT));
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(pose, 0.5F, MC.m_91268_(), RenderGameOverlayEvent.ElementType.ALL));
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(pose, 0.5F, MC.m_91268_(), RenderGameOverlayEvent.ElementType.ALL));
		MinecraftForge.EVENT_BUS.post(new FOVUpdateEvent(player, 1.0F));
		MinecraftForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.MAIN_HAND, pose, MC.m_91269_().m_110104_(), 15728880, 0.5F, 0.0F, 0.0F, 0.0F, stack));
		MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogColors(0.5D, 0.0F, 0.0F, 0.0F));
		MC.m_91290_().getRenderer(player).render(player, 0.0F, 0.5F, pose, MC.m_91269_().m_110104_(), 15728880);
		cap.setAiming(false);
		cap.setNightVisionActive(false);
		cap.setIsUsingParachute(false);
	}
}
