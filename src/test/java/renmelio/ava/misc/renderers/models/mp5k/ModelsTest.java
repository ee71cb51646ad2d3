package renmelio.ava.misc.renderers.models.mp5k;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;
import com.mojang.math.Vector4f;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.IntStream;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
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
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.items.miscs.ClientItemListeners;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.AVAModel;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;
import renmelio.ava.misc.renderers.models.ak12.AK12Model;
import renmelio.ava.util.AVACommonUtil;

class ModelsTest
{
	/**
	 * The client side is shared by every test. Tests that change the player's state put it back at
	 * the end.
	 */
	static final ExampleHost HOST = ExampleHost.load(Dist.CLIENT);
	static final Minecraft MC = Minecraft.m_91087_();

	static
	{
		// Still poses: no bob, no jump offset, no view bob.
		AVAClientConfig.FP_BOBBING.set(false);
		AVAClientConfig.FP_JUMP_ANIMATION.set(false);
		MC.f_91066_.f_92080_ = false;
	}

	static BakedModel model(Item item)
	{
		// Item models are keyed by id plus #inventory, as in ava:m4a1#inventory.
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
		// Only the first-person right-hand transform is applied, and the pose is read off the
		// stack afterwards.
		model.handlePerspective(TransformType.FIRST_PERSON_RIGHT_HAND, stack);
		return stack.m_85850_().m_85861_();
	}

	/**
	 * A pose written out: moved, turned about x, y then z in degrees, and scaled.
	 */
	static Matrix4f pose(float x, float y, float z, float rotX, float rotY, float rotZ, float scaleX, float scaleY, float scaleZ)
	{
		// Each call multiplies on the right, so a point is scaled first, then turned about z, y
		// and x, and then moved.
		PoseStack stack = new PoseStack();
		stack.m_85837_(x, y, z);
		stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
		stack.m_85845_(Vector3f.f_122225_.m_122240_(rotY));
		stack.m_85845_(Vector3f.f_122227_.m_122240_(rotZ));
		stack.m_85841_(scaleX, scaleY, scaleZ);
		return stack.m_85850_().m_85861_();
	}

	/**
	 * Equal poses move the origin and the unit points alike.
	 */
	static void assertPoses(List<Matrix4f> expected, List<Matrix4f> actual)
	{
		assertEquals(expected.size(), actual.size());
		for (int i = 0; i < expected.size(); i++)
		{
			// The origin and the three unit points fix an affine map, so matching all four to
			// within 1e-5 means the poses are equal.
			for (float[] point : new float[][] {{0, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, 0, 1}})
			{
				Vector4f want = new Vector4f(point[0], point[1], point[2], 1.0F);
				Vector4f got = new Vector4f(point[0], point[1], point[2], 1.0F);
				want.transform(expected.get(i));
				got.transform(actual.get(i));
				assertArrayEquals(new float[] {want.x(), want.y(), want.z()}, new float[] {got.x(), got.y(), got.z()}, 1.0E-5F);
			}
		}
	}

	/**
	 * The hand render of a held stack; gives the pose at which each arm part takes its buffer
	 * (the arm, then its sleeve).
	 */
	static List<Matrix4f> armsDrawn(ItemStack stack)
	{
		PoseStack pose = new PoseStack();
		List<Matrix4f> drawn = new ArrayList<>();
		MultiBufferSource buffers = type ->
		{
			// Copied because the stack multiplies its matrix in place, so later steps would alter
			// a kept reference.
			drawn.add(new Matrix4f(pose.m_85850_().m_85861_()));
			return new BufferBuilder();
		};
		MinecraftForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.MAIN_HAND, pose, buffers, 15728880, 1.0F, 0.0F, 0.0F, 0.0F, stack));
		return drawn;
	}

	static int quads(ItemStack stack)
	{
		// The quads of the model the stack resolves to through its overrides.
		return MC.m_91291_().m_174264_(stack, MC.f_91073_, MC.f_91074_, 0).m_6840_(null, null, new Random()).size();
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
			// Guns whose inventory model is not an AVAModel are skipped.
			if (!(item instanceof AVAItemGun) || !(model(item) instanceof AVAModel baked))
				continue;
			// Resolves the overrides for a stack with fire at 1.
			BakedModel own = baked.m_7343_().m_173464_(baked, gun(item, "fire", 1), MC.f_91073_, MC.f_91074_, 0);
			assertTrue(own instanceof ModifiedGunModel, item.toString());
			// Every transform type must pose without throwing.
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
		// Reload tick 20 holds the reload's second pose; the model moves in sixteenths.
		Matrix4f reload = pose(-2.75F / 16, 5.75F / 16, 5.5F / 16, 35, 4, -37, 0.7F, 0.8F, 0.4F);
		assertPoses(List.of(reload), List.of(firstPerson(new Mp5kModel(model(SubmachineGuns.MP5K), stack, MC.f_91073_, player))));
		cap.setAiming(true);
		// The base offsets -9, 4.837 and 10 plus small adjustments, all in sixteenths.
		Matrix4f aim = pose((-9 + 0.035F) / 16, (4.837F + 0.0075F) / 16, 10F / 16, 0, 0.435F, 0, 1, 0.95F, 0.55F);
		assertPoses(List.of(aim), List.of(firstPerson(new Mp5kModel(model(SubmachineGuns.MP5K), stack, MC.f_91073_, player))));
		// Left unaimed for the other tests, which share this player.
		cap.setAiming(false);
	}

	@Test
	void runningPoseIsNotMirrored()
	{
		Matrix4f run = firstPerson(new AK12Model(model(Rifles.AK12), gun(Rifles.AK12, "run", 3), MC.f_91073_, MC.f_91074_));
		// Where the pose sends the unit axes (w = 0: directions, unmoved); a mirror turns their volume negative.
		float[][] axes = new float[3][];
		for (int i = 0; i < 3; i++)
		{
			Vector4f axis = new Vector4f(i == 0 ? 1 : 0, i == 1 ? 1 : 0, i == 2 ? 1 : 0, 0.0F);
			axis.transform(run);
			axes[i] = new float[] {axis.x(), axis.y(), axis.z()};
		}
		float[] x = axes[0], y = axes[1], z = axes[2];
		// The triple product of the mapped axes is their determinant. It is 1 for the identity and
		// turns negative once one axis is flipped.
		assertTrue(x[0] * (y[1] * z[2] - y[2] * z[1]) - x[1] * (y[0] * z[2] - y[2] * z[0]) + x[2] * (y[0] * z[1] - y[1] * z[0]) > 0);
	}

	/** Where the first corner of each quad of the stack's model lies, in sixteenths (the stand-in's faces start at 0). */
	static List<List<Float>> corners(ItemStack stack)
	{
		return MC.m_91291_().m_174264_(stack, MC.f_91073_, MC.f_91074_, 0).m_6840_(null, null, new Random()).stream()
				.map(quad -> IntStream.range(0, 3).mapToObj(i -> Math.round(Float.intBitsToFloat(quad.m_111303_()[i]) * 1600) / 100F).toList()).toList();
	}

	@Test
	void partsMoveThroughTheirWindows()
	{
		// Halfway through its drop the M24's magazine is 1.5 down and 0.5 south.
		assertTrue(corners(gun(Snipers.M24, "reload", 3)).contains(List.of(0F, -1.5F, 0.5F)));
		// Drawing pulls the MP5 handles 1 south by tick 7.
		for (Item mp5 : new Item[] {SubmachineGuns.MP5K, SubmachineGuns.MP5SD5})
		{
			ItemStack drawing = gun(mp5, "fire", 0);
			drawing.m_41783_().m_128405_("draw", 7);
			assertTrue(corners(drawing).contains(List.of(0F, 0F, 1F)), mp5.getRegistryName().toString());
		}
		// The X95R's handle eases back from 1.5 south: halfway at reload tick 32.
		assertTrue(corners(gun(SubmachineGuns.X95R, "reload", 32)).contains(List.of(0F, 0F, 0.75F)));
	}

	@Test
	void armsDrawnAtTheHeldModelsHoldPosesAndAnimations()
	{
		// The MP5K gives its left arm only: at rest its hold pose, at reload tick 10 the reload's.
		Matrix4f hold = pose(-0.225F, -0.425F, 0.05F, 0, 0, -1, 0.75F, 1, 0.725F);
		assertPoses(List.of(hold, hold), armsDrawn(gun(SubmachineGuns.MP5K, "ammo", 30)));
		Matrix4f reload = pose(0.15F, -0.6F, 0, 0, 0, 40, 0.5F, 1, 0.5F);
		assertPoses(List.of(reload, reload), armsDrawn(gun(SubmachineGuns.MP5K, "reload", 10)));
		// The knife's right arm mid right swing.
		ItemStack knife = new ItemStack(MeleeWeapons.FIELD_KNIFE);
		knife.m_41784_().m_128405_("meleeR", 10);
		Matrix4f swing = pose(-0.1F, -0.075F, -0.125F, 0, 0, 10, 0.675F, 1.3F, 0.85F);
		assertPoses(List.of(swing, swing), armsDrawn(knife));
		// The C4's left arm holds it, the right clicks at tick 22 of the hold.
		ClientItemListeners.C4Listener.TIMER = 22;
		Matrix4f left = pose(-0.175F, -0.225F, 0.325F, -52, 0, 0, 1, 1, 1);
		Matrix4f right = pose(-0.35F, -0.425F, 0.275F, -52, 0, -26, 0.3F, 1, 0.65F);
		// The left arm and its sleeve, then the right arm and its sleeve.
		assertPoses(List.of(left, left, right, right), armsDrawn(new ItemStack(MiscItems.C4)));
		// Reset, since TIMER is static.
		ClientItemListeners.C4Listener.TIMER = 0;
	}

	@Test
	void muzzleFlashOnlyAfterAShot()
	{
		// Each model the stand-in bakes is one face: the gun, its magazine and handle, and the
		// flash after a shot.
		assertEquals(3, quads(gun(SubmachineGuns.MP5K, "fire", 0)));
		// A shot in the fire counter adds the flash, so 3 faces become 4.
		assertEquals(4, quads(gun(SubmachineGuns.MP5K, "fire", 1)));
	}

	@Test
	void renderersWhileAimingWithNightVisionAndParachute()
	{
		LocalPlayer player = MC.f_91074_;
		player.m_150109_().m_6836_(player.m_150109_().selected, gun(Rifles.M4A1, "ammo", 30));
		IPlayerAction cap = AVACommonUtil.cap(player);
		cap.setAiming(true);
		cap.setNightVisionActive(true);
		cap.setIsUsingParachute(true);
		// The gun's crosshair replaces the host's; the M4A1's scope narrows the view by 0.25.
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.PreLayer(new PoseStack(), 0.5F, MC.m_91268_(), ForgeIngameGui.CROSSHAIR_ELEMENT)));
		FOVUpdateEvent fov = new FOVUpdateEvent(player, 1.0F);
		MinecraftForge.EVENT_BUS.post(fov);
		// 1.0 × (1 - 0.25) = 0.75.
		assertEquals(0.75F, fov.getNewfov(), 1.0E-6F);
		// Night vision brightens the fog until its brightest channel is full.
		EntityViewRenderEvent.FogColors fog = new EntityViewRenderEvent.FogColors(0.5D, 0.5F, 0.25F, 0.125F);
		MinecraftForge.EVENT_BUS.post(fog);
		// Scaled by 2 so red reaches 1: 0.5, 0.25 and 0.125 become 1, 0.5 and 0.25.
		assertArrayEquals(new float[] {1.0F, 0.5F, 0.25F}, new float[] {fog.getRed(), fog.getGreen(), fog.getBlue()});
		List<String> drawn = new ArrayList<>();
		// The buffer source records every render type asked for, and the parachute's texture must
		// be among them.
		MC.m_91290_().getRenderer(player).render(player, 0.0F, 0.5F, new PoseStack(), type ->
		{
			drawn.add(type.toString());
			return new BufferBuilder();
		}, 15728880);
		assertTrue(drawn.contains("entity_cutout_no_cull[ava:textures/entities/parachute.png]"), drawn.toString());
		// Put back for the other tests, which share this player.
		cap.setAiming(false);
		cap.setNightVisionActive(false);
		cap.setIsUsingParachute(false);
	}
}
