/*
 * Holds the mod's sound events as public static fields and hands them to a Forge registry. Each
 * declaration either builds an event with get or leaves the field null. The static block then
 * walks every public non-final field and replaces its value with a new event named after the field
 * name in lower case. As long as every set succeeds, no field stays null after class load and each
 * name follows its field. registerAll later walks the same fields and registers what each holds,
 * so the events other code plays are the registered ones.
 */
package renmelio.ava.misc;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.AVA;

public class AVASounds
{
    /**
     * These names are replaced by the static block; each one given here already matches its
     * lower-cased field name, e.g. DEFAULT_AIM and default_aim.
     */
    public static SoundEvent DEFAULT_AIM = get("default_aim");
    public static SoundEvent DEFAULT_PULL_GRENADE = get("default_pull_grenade");
    public static SoundEvent DEFAULT_FOOTSTEP = get("default_footstep");
    public static SoundEvent PARACHUTE_OPEN = get("parachute_open");
    public static SoundEvent NIGHT_VISION_ACTIVATE = get("night_vision_activate");
    /**
     * Left null here; the static block fills it with bio_indicator_beep, as it does for every bare
     * declaration such as HEADSHOT or C4_SET.
     */
    public static SoundEvent BIO_INDICATOR_BEEP;
    public static SoundEvent UAV_CAPTURED = get("uav_captured");
    public static SoundEvent UAV_CAPTURES = get("uav_captures");
    public static SoundEvent AMMO_KIT_SUPPLIER_CONSUME = get("ammo_kit_supplier_consume");
    
    public static SoundEvent FOOTSTEP_WOOD = get("footstep_wood");
    public static SoundEvent FOOTSTEP_METAL = get("footstep_metal");
    public static SoundEvent FOOTSTEP_SAND = get("footstep_sand");
    public static SoundEvent FOOTSTEP_SOLID = get("footstep_solid");
    public static SoundEvent FOOTSTEP_GRASS = get("footstep_grass");
    public static SoundEvent FOOTSTEP_FLOOD = get("footstep_flood");
    public static SoundEvent FOOTSTEP_WOOL = get("footstep_wool");

    public static SoundEvent HEADSHOT;
    public static SoundEvent HEADSHOT_HELMET;
    public static SoundEvent GRENADE_HIT = get("grenade_hit");
    public static SoundEvent COLLECTS_PICKABLE = get("collects_pickable");
    public static SoundEvent BULLET_FLIES_BY = get("bullet_flies_by");
    public static SoundEvent C4_SET;
    public static SoundEvent C4_BEEPS;
    public static SoundEvent C4_EXPLODE;
    public static SoundEvent GENERIC_GRENADE_EXPLODE = get("generic_grenade_explode");
    public static SoundEvent FLASH_GRENADE_EXPLODE = get("flash_grenade_explode");
    public static SoundEvent ROCKET_EXPLODE = get("rocket_explode");
    public static SoundEvent ROCKET_TRAVEL = get("rocket_travel");
    public static SoundEvent SMOKE_GRENADE_ACTIVE = get("smoke_grenade_active");
    public static SoundEvent EXPLOSIVE_BARREL_EXPLODE;
    
    public static SoundEvent M4A1_SHOOT = get("m4a1_shoot");
    public static SoundEvent M4A1_RELOAD = get("m4a1_reload");
    public static SoundEvent MOSIN_NAGANT_SHOOT = get("mosin_nagant_shoot");
    public static SoundEvent MOSIN_NAGANT_RELOAD = get("mosin_nagant_reload");
    public static SoundEvent P226_SHOOT = get("p226_shoot");
    public static SoundEvent P226_RELOAD = get("p226_reload");
    public static SoundEvent X95R_SHOOT = get("x95r_shoot");
    public static SoundEvent X95R_RELOAD = get("x95r_reload");
    
    public static SoundEvent MK20_SHOOT = get("mk20_shoot");
    public static SoundEvent MK20_RELOAD = get("mk20_reload");
    public static SoundEvent M24_SHOOT = get("m24_shoot");
    public static SoundEvent M24_RELOAD = get("m24_reload");
    public static SoundEvent REMINGTON870_SHOOT = get("remington870_shoot");
    public static SoundEvent REMINGTON870_RELOAD = get("remington870_reload");
    public static SoundEvent FN_FNC_SHOOT = get("fn_fnc_shoot");
    public static SoundEvent FN_FNC_RELOAD = get("fn_fnc_reload");
    public static SoundEvent XM8_SHOOT = get("xm8_shoot");
    public static SoundEvent XM8_RELOAD = get("xm8_reload");
    public static SoundEvent MP5SD5_SHOOT = get("mp5sd5_shoot");
    public static SoundEvent MP5SD5_RELOAD = get("mp5sd5_reload");
    public static SoundEvent MK18_SHOOT = get("mk18_shoot");
    public static SoundEvent MK18_RELOAD = get("mk18_reload");
    public static SoundEvent SR_25_SHOOT = get("sr_25_shoot");
    public static SoundEvent SR_25_RELOAD = get("sr_25_reload");
    public static SoundEvent FG42_SHOOT = get("fg42_shoot");
    public static SoundEvent FG42_RELOAD = get("fg42_reload");
    public static SoundEvent MP5K_SHOOT = get("mp5k_shoot");
    public static SoundEvent MP5K_RELOAD = get("mp5k_reload");
    public static SoundEvent M202_SHOOT = get("m202_shoot");
    public static SoundEvent M202_RELOAD = get("m202_reload");
    public static SoundEvent GM94_SHOOT = get("gm94_shoot");
    public static SoundEvent GM94_RELOAD = get("gm94_reload");
    public static SoundEvent SW1911_SHOOT = get("sw1911_shoot");
    public static SoundEvent SW1911_RELOAD = get("sw1911_reload");
    public static SoundEvent PYTHON357_SHOOT = get("python357_shoot");
    public static SoundEvent PYTHON357_RELOAD = get("python357_reload");
    /**
     * Underscores survive the lower-casing, so SR_2M_VERESK_SHOOT gets the name
     * sr_2m_veresk_shoot.
     */
    public static SoundEvent MAUSER_C96_SHOOT;
    public static SoundEvent MAUSER_C96_RELOAD;
    public static SoundEvent SR_2M_VERESK_SHOOT;
    public static SoundEvent SR_2M_VERESK_RELOAD;
    public static SoundEvent SG556_SHOOT;
    public static SoundEvent SG556_RELOAD;
    public static SoundEvent D_DEFENSE_10GA_SHOOT;
    public static SoundEvent D_DEFENSE_10GA_RELOAD;
    public static SoundEvent COLT_SAA_SHOOT;
    public static SoundEvent COLT_SAA_RELOAD;
    public static SoundEvent AK12_SHOOT;
    public static SoundEvent AK12_RELOAD;
    public static SoundEvent M16_VN_SHOOT;
    public static SoundEvent M16_VN_RELOAD;

    public static SoundEvent P226_DRAW = get("p226_draw");
    public static SoundEvent SW1911_DRAW = get("sw1911_draw");
    public static SoundEvent PYTHON357_DRAW = get("python357_draw");
    public static SoundEvent M4A1_DRAW = get("m4a1_draw");
    public static SoundEvent MK20_DRAW = get("mk20_draw");
    public static SoundEvent FN_FNC_DRAW = get("fn_fnc_draw");
    public static SoundEvent XM8_DRAW = get("xm8_draw");
    public static SoundEvent FG42_DRAW = get("fg42_draw");
    public static SoundEvent MOSIN_NAGANT_DRAW = get("mosin_nagant_draw");
    public static SoundEvent M24_DRAW = get("m24_draw");
    public static SoundEvent SR_25_DRAW = get("sr_25_draw");
    public static SoundEvent X95R_DRAW = get("x95r_draw");
    public static SoundEvent MP5SD5_DRAW = get("mp5sd5_draw");
    public static SoundEvent MK18_DRAW = get("mk18_draw");
    public static SoundEvent REMINGTON870_DRAW = get("remington870_draw");
    public static SoundEvent MP5K_DRAW = get("mp5k_draw");
    public static SoundEvent MAUSER_C96_DRAW;
    public static SoundEvent SR_2M_VERESK_DRAW;
    public static SoundEvent SG556_DRAW;
    public static SoundEvent D_DEFENSE_10GA_DRAW;
    public static SoundEvent COLT_SAA_DRAW;
    public static SoundEvent AK12_DRAW;
    public static SoundEvent M16_VN_DRAW;

    public static SoundEvent BLOCK_BOOSTS_PLAYER = get("block_boosts_player");

    /**
     * Uses the "ava" namespace and the given path for both the location and the registry name, so
     * "grenade_hit" yields ava:grenade_hit for both.
     */
    private static SoundEvent get(String name)
    {
        return new SoundEvent(new ResourceLocation("ava", name)).setRegistryName("ava", name);
    }

    /**
     * Private, so getFields skips it and the static block never assigns it. It serves as the
     * receiver for field.set, which Java reflection ignores for static fields.
     */
    private static final AVASounds INSTANCE = new AVASounds();
    /**
     * Static initializers run in textual order, so this runs after every field initializer above
     * and its events replace the declared ones.
     */
    static
    {
        getAllFields((field, sound) ->
                {
                    try
                    {
                        field.set(INSTANCE, sound);
                    } catch (IllegalAccessException e)
                    {
                        // A failed set is logged and the loop moves on, so that field keeps its
                        // declared value, which is null for a bare declaration.
                        AVA.LOGGER.error("An exception occurred during registering sounds!");
                    }
                }
        );
    }
    /**
     * Registers the event each field holds, so the fields play as registered sounds.
     */
    public static void registerAll(IForgeRegistry<SoundEvent> registry)
    {
        // Calling this static method loads the class first, so the static block has already
        // assigned every field and each field's final object is the one registered.
        getAllFields((field, sound) ->
                {
                    try
                    {
                        // Reads the field itself with a null receiver, as it is static, so the
                        // registered object is the one other classes hold.
                        registry.register((SoundEvent) field.get(null));
                    } catch (IllegalAccessException e)
                    {
                        AVA.LOGGER.error("An exception occurred during registering sounds!");
                    }
                }
        );
    }
    // Passes every public non-final sound field along with a new event named after the field in lower case
    private static void getAllFields(BiConsumer<Field, SoundEvent> action)
    {
        for (Field field : AVASounds.class.getFields())
        {
            // getFields returns only public fields, inherited ones included. The declaring-class
            // test keeps this class's own fields, and the final check keeps those that can be
            // reassigned.
            if (AVASounds.class.isAssignableFrom(field.getDeclaringClass()) && !Modifier.isFinal(field.getModifiers()))
                action.accept(field, get(field.getName().toLowerCase(Locale.ROOT)));
        }
    }
}
