// Stand-in of the host (Minecraft 1.17.1 / Forge): a value made on first use, or none.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T>
{
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<? extends T> supplier;
	private T value;

	private LazyOptional(Supplier<? extends T> supplier)
	{
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier)
	{
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty()
	{
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast()
	{
		return (LazyOptional<X>) this;
	}

	/**
	 * A supplier that returns null gives null in this stub and is called again next time, unlike
	 * Forge, which throws IllegalStateException.
	 */
	private T getValue()
	{
		if (value == null && supplier != null)
			value = supplier.get();
		return value;
	}

	public boolean isPresent()
	{
		return supplier != null;
	}

	public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X
	{
		if (!isPresent())
			throw exceptionSupplier.get();
		return getValue();
	}
}
