// Stand-in of the host (Minecraft 1.17.1 / Forge): a setup event whose queued work the host runs afterwards on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event
{
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable)
	{
		CompletableFuture<Void> future = new CompletableFuture<>();
		work.add(() ->
		{
			runnable.run();
			future.complete(null);
		});
		return future;
	}

	/**
	 * Called by the host once the event has been delivered.
	 */
	public void runEnqueuedWork()
	{
		work.forEach(Runnable::run);
		work.clear();
	}
}
