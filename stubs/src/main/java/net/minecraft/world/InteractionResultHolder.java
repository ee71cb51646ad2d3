// Stand-in of the host (Minecraft 1.17.1 / Forge): an interaction outcome with its object (the held stack).
package net.minecraft.world;

public class InteractionResultHolder<T>
{
    private final InteractionResult result;
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object)
    {
        this.result = result;
        this.object = object;
    }
    public InteractionResult getResult()
    {
        return result;
    }
    public T getObject()
    {
        return object;
    }

    public static <T> InteractionResultHolder<T> pass(T object)
    {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    /** SUCCESS on the client, CONSUME on the server. */
    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide)
    {
        return new InteractionResultHolder<>(isClientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, object);
    }
}
