/*
 * Sets up the client side of the mod as Forge fires its mod-bus lifecycle events at the static
 * handlers below. Setup links the three menu types to their screens and registers five key
 * mappings. Model registration and baking prepare the item models, texture stitching adds sprites
 * to one atlas, and renderer registration gives each type in AVAEntities.ALL a renderer. Model
 * registration runs before baking, so the simple models queued and stored in
 * ModelRenderer.SIMPLE_MODELS are baked and ready by the time onModelBake walks the items. The key
 * mapping fields are static state that other client code can poll, and they appear in the controls
 * menu only after onClientSetup registers them.
 */
package renmelio.ava.events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fmlclient.registry.ClientRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.blocks.colouring_table.GunColouringGUI;
import renmelio.ava.blocks.crafting_table.GunCraftingGUI;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.entities.throwables.SmokeGrenadeEntity;
import renmelio.ava.items.miscs.weapon_chest.WeaponChestGUI;
import renmelio.ava.misc.renderers.ModelRenderer;
import renmelio.ava.misc.renderers.SmokeRenderer;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;
import renmelio.ava.misc.renderers.models.ak12.AK12Model;
import renmelio.ava.misc.renderers.models.ak12.AK12Unit01Model;
import renmelio.ava.misc.renderers.models.colt_saa.ColtSAAModel;
import renmelio.ava.misc.renderers.models.d_defense_10ga.DDefense10GaModel;
import renmelio.ava.misc.renderers.models.fg42.FG42DreamcatcherModel;
import renmelio.ava.misc.renderers.models.fg42.FG42Model;
import renmelio.ava.misc.renderers.models.fg42.FG42SumireModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncDreamcatcherModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncFullmoonModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncModel;
import renmelio.ava.misc.renderers.models.gm94.GM94Model;
import renmelio.ava.misc.renderers.models.m16_vn.M16VNFrostSnowModel;
import renmelio.ava.misc.renderers.models.m16_vn.M16VNModel;
import renmelio.ava.misc.renderers.models.m202.M202Model;
import renmelio.ava.misc.renderers.models.m24.M24Model;
import renmelio.ava.misc.renderers.models.m4a1.M4A1DreamcatcherModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1Model;
import renmelio.ava.misc.renderers.models.m4a1.M4A1SumireModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1XPlorerModel;
import renmelio.ava.misc.renderers.models.mauser_c96.MauserC96Model;
import renmelio.ava.misc.renderers.models.mk18.Mk18AirWarfareModel;
import renmelio.ava.misc.renderers.models.mk18.Mk18KuyomonModel;
import renmelio.ava.misc.renderers.models.mk18.Mk18Model;
import renmelio.ava.misc.renderers.models.mk20.MK20BaldEagleModel;
import renmelio.ava.misc.renderers.models.mk20.MK20Model;
import renmelio.ava.misc.renderers.models.mp5k.Mp5kFrostModel;
import renmelio.ava.misc.renderers.models.mp5k.Mp5kModel;
import renmelio.ava.misc.renderers.models.mp5sd5.Mp5sd5Model;
import renmelio.ava.misc.renderers.models.p226.P226Model;
import renmelio.ava.misc.renderers.models.python357.Python357Model;
import renmelio.ava.misc.renderers.models.python357.Python357OverRiderModel;
import renmelio.ava.misc.renderers.models.remington870.Remington870DreamcatcherModel;
import renmelio.ava.misc.renderers.models.remington870.Remington870Model;
import renmelio.ava.misc.renderers.models.sg556.SG556BlackWidowModel;
import renmelio.ava.misc.renderers.models.sg556.SG556Model;
import renmelio.ava.misc.renderers.models.sr_25.Sr25Model;
import renmelio.ava.misc.renderers.models.sr_2m_veresk.SR2MVereskModel;
import renmelio.ava.misc.renderers.models.sr_2m_veresk.SR2MVereskSumireModel;
import renmelio.ava.misc.renderers.models.sw1911.SW1911ColtModel;
import renmelio.ava.misc.renderers.models.x95r.X95RAubeModel;
import renmelio.ava.misc.renderers.models.x95r.X95RModel;
import renmelio.ava.misc.renderers.models.xm8.Xm8FrostModel;
import renmelio.ava.misc.renderers.models.xm8.Xm8Model;
import renmelio.ava.misc.renderers.models.xm8.Xm8SnowfallModel;
import renmelio.ava.util.AVAClientUtil;

/**
 * Client mod-bus handlers: menu screens, key mappings, models and entity renderers.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEventBus
{
	/**
	 * Defaults to the R key under the gameplay category; players can rebind it once it is
	 * registered, so code should test the mapping rather than the raw key.
	 */
	public static final KeyMapping RELOAD = new KeyMapping("ava.keybindings.reload", GLFW.GLFW_KEY_R, "key.categories.gameplay");
	/**
	 * Defaults to N, in the same category as the reload key.
	 */
	public static final KeyMapping NIGHT_VISION_DEVICE_SWITCH = new KeyMapping("ava.keybindings.night_vision_device_switch", GLFW.GLFW_KEY_N, "key.categories.gameplay");
	/**
	 * Index 0 to 2 select presets 1 to 3.
	 */
	public static final KeyMapping[] PRESETS = {
			new KeyMapping("ava.keybindings.preset_f1", GLFW.GLFW_KEY_F1, "key.categories.gameplay"),
			new KeyMapping("ava.keybindings.preset_f2", GLFW.GLFW_KEY_F2, "key.categories.gameplay"),
			new KeyMapping("ava.keybindings.preset_f3", GLFW.GLFW_KEY_F3, "key.categories.gameplay")
	};
	
	/**
	 * Registers screens and key mappings once on the client; none of this runs on a dedicated
	 * server, since the class subscribes only for Dist.CLIENT.
	 */
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event)
	{
		// enqueueWork defers the block to the main thread after the parallel setup phase, keeping
		// the screen registrations out of the concurrent setup threads.
		event.enqueueWork(() -> {
			// Maps a container type to the constructor of its screen; without the mapping the
			// client has no screen to open when the server opens that menu.
			MenuScreens.register(CommonModEventBus.GUN_CRAFTING_TABLE_CONTAINER, GunCraftingGUI::new);
			MenuScreens.register(CommonModEventBus.GUN_COLOURING_TABLE_CONTAINER, GunColouringGUI::new);
			MenuScreens.register(CommonModEventBus.WEAPON_CHEST_CONTAINER, WeaponChestGUI::new);
		});
		// Registering adds the mapping to the game's key list and options, so a mapping left out
		// here is never bound and never reports a press.
		ClientRegistry.registerKeyBinding(RELOAD);
		ClientRegistry.registerKeyBinding(NIGHT_VISION_DEVICE_SWITCH);
		// Registers F1, F2 and F3 in array order, matching presets 1 to 3.
		for (KeyMapping preset : PRESETS)
			ClientRegistry.registerKeyBinding(preset);
	}
	
	/**
	 * A skin model registers only its own parts, so base and skin are both called. Every gun gets
	 * its master's simple model.
	 */
	@SubscribeEvent
	public static void onModelRegistry(ModelRegistryEvent event)
	{
		// Each class's static addSpecialModels queues the extra models it draws; a gun model class
		// left out of this list gets none of its parts queued for baking.
		AK12Model.addSpecialModels();
		AK12Unit01Model.addSpecialModels();
		ColtSAAModel.addSpecialModels();
		DDefense10GaModel.addSpecialModels();
		FG42DreamcatcherModel.addSpecialModels();
		FG42Model.addSpecialModels();
		FG42SumireModel.addSpecialModels();
		FnfncDreamcatcherModel.addSpecialModels();
		FnfncFullmoonModel.addSpecialModels();
		FnfncModel.addSpecialModels();
		GM94Model.addSpecialModels();
		M16VNFrostSnowModel.addSpecialModels();
		M16VNModel.addSpecialModels();
		M202Model.addSpecialModels();
		M24Model.addSpecialModels();
		M4A1DreamcatcherModel.addSpecialModels();
		M4A1Model.addSpecialModels();
		M4A1SumireModel.addSpecialModels();
		M4A1XPlorerModel.addSpecialModels();
		MauserC96Model.addSpecialModels();
		Mk18AirWarfareModel.addSpecialModels();
		Mk18KuyomonModel.addSpecialModels();
		Mk18Model.addSpecialModels();
		MK20BaldEagleModel.addSpecialModels();
		MK20Model.addSpecialModels();
		Mp5kFrostModel.addSpecialModels();
		Mp5kModel.addSpecialModels();
		Mp5sd5Model.addSpecialModels();
		P226Model.addSpecialModels();
		Python357Model.addSpecialModels();
		Python357OverRiderModel.addSpecialModels();
		Remington870DreamcatcherModel.addSpecialModels();
		Remington870Model.addSpecialModels();
		SG556BlackWidowModel.addSpecialModels();
		SG556Model.addSpecialModels();
		Sr25Model.addSpecialModels();
		SR2MVereskModel.addSpecialModels();
		SR2MVereskSumireModel.addSpecialModels();
		SW1911ColtModel.addSpecialModels();
		X95RAubeModel.addSpecialModels();
		X95RModel.addSpecialModels();
		Xm8FrostModel.addSpecialModels();
		Xm8Model.addSpecialModels();
		Xm8SnowfallModel.addSpecialModels();
		// Walks every registered item, those of other mods included; getSimpleModelFor decides
		// which ones have a simple model.
		for (Item item : ForgeRegistries.ITEMS)
		{
			ModelResourceLocation simple = AVAClientUtil.getSimpleModelFor(item);
			// A null result means the item has no simple model, so it is neither queued nor
			// stored.
			if (simple != null)
			{
				// Queues the model for baking alongside the ones above, then keys it by item so
				// ModelRenderer can find it; each item occurs once in the registry, so no entry is
				// overwritten.
				ModelLoader.addSpecialModel(simple);
				ModelRenderer.SIMPLE_MODELS.put(item, simple);
			}
		}
	}
	
	/**
	 * Runs after all models are baked; replaceModel gets the event and each item in turn.
	 */
	@SubscribeEvent
	public static void onModelBake(ModelBakeEvent event)
	{
		// Like the registry walk above, this visits every registered item and leaves the choice of
		// which to change to replaceModel.
		for (Item item : ForgeRegistries.ITEMS)
			AVAClientUtil.replaceModel(event, item);
	}
	
	@SubscribeEvent
	public static void onTextureStitch(TextureStitchEvent.Pre event)
	{
		// The Pre event fires once per atlas being stitched, so this check keeps the gun sprites
		// out of every atlas but the one equal to TextureAtlas.f_118259_.
		if (event.getMap().location().equals(TextureAtlas.f_118259_))
			ModifiedGunModel.addTextureAtlasSprite(event);
	}
	
	/**
	 * Hostiles are drawn like players, from ava:textures/entity/<name>.png. Smoke grenades draw
	 * their cloud; the mod's other entities draw nothing of their own.
	 */
	@SuppressWarnings("unchecked")
	@SubscribeEvent
	public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
	{
		// Each type gets exactly one renderer: the humanoid one if it is in ALL_HOSTILES, the
		// plain one otherwise.
		for (EntityType<?> type : AVAEntities.ALL)
		{
			// For a type registered as ava:rifle_guard this gives
			// ava:textures/entity/rifle_guard.png; the registry name must already be set, and the
			// path is built for every type but read only by the hostile renderer.
			ResourceLocation texture = new ResourceLocation("ava", "textures/entity/" + type.getRegistryName().m_135815_() + ".png");
			// The unchecked cast requires every type in ALL_HOSTILES to be a type of
			// SidedSmartAIEntity; the player model layer is baked per renderer, and 0.5F is the
			// shadow radius.
			if (AVAEntities.ALL_HOSTILES.contains(type))
				event.registerEntityRenderer((EntityType<SidedSmartAIEntity>) type, context -> new HumanoidMobRenderer<SidedSmartAIEntity, HumanoidModel<SidedSmartAIEntity>>(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5F)
				{
					// The lambda captures this iteration's texture, so each hostile type keeps its
					// own file rather than the last one built.
					@Override
					public ResourceLocation getTextureLocation(SidedSmartAIEntity entity)
					{
						return texture;
					}
				});
			else
				event.registerEntityRenderer((EntityType<Entity>) type, context -> new EntityRenderer<>(context)
				{
					// super.render is not called, so nothing besides the smoke cloud is drawn, not
					// even a name tag.
					@Override
					public void render(Entity entity, float yaw, float partialTicks, PoseStack stack, MultiBufferSource buffers, int light)
					{
						// Only smoke grenades draw anything; for every other type this method is a
						// no-op.
						if (entity instanceof SmokeGrenadeEntity smoke)
							SmokeRenderer.render(smoke, stack);
					}
					
					// The abstract method must return something; render above never reads it.
					@Override
					public ResourceLocation getTextureLocation(Entity entity)
					{
						return TextureAtlas.f_118259_;
					}
				});
		}
	}
}
