package com.altatro.recite.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/*
 * ThreadPoolManager with Executor framework, use to excute runnables.
 */
public final class ThreadPoolManager {
	/**
	 * Pool size is this times the core count, for example 8 cores gives 32 threads.
	 */
	private static final int threadsPerCore = 4;

	private static ThreadPoolManager instance = null;

	private ExecutorService executor = null;

	/**
	 * Lazily built. Synchronized so concurrent first calls create one instance.
	 */
	public synchronized static ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	public ThreadPoolManager() {
		executor = createExecutor();
	}

	private static ExecutorService createExecutor() {
		int numCpu = Runtime.getRuntime().availableProcessors();
		if (numCpu < 0) {
			numCpu = 1;
		}
		// 使用Executors的静态方法newFixedThreadPool创建一个ExecutorService实例executor
		return Executors.newFixedThreadPool(threadsPerCore * numCpu);
	}

	/**
	 * 把FutureTask提交执行
	 * @param task
	 * @return true|false
	 */
	public synchronized boolean executeTask(FutureTask<?> task) {
		// A null task returns false instead of throwing.
		if (task != null) {
			executor.execute(task);
			return true;
		}
		return false;
	}

	/*
	 * execute runnable.
	 */
	public final synchronized boolean execute(Runnable r) {
		if (r != null) {
			// Extra work waits in the fixed pool's unbounded queue when all threads are busy.
			executor.execute(r);
			return true;
		}
		return false;
	}

	/*
	 * shutdown the thread pool, remove all pending tasks.
	 */
	public final synchronized void shutdown() {
		try {
			if (executor != null) {
				executor.shutdown();
				try {
					// A zero timeout returns at once, so running tasks are interrupted by
					// shutdownNow and queued ones are dropped.
					boolean success = executor.awaitTermination(0, TimeUnit.SECONDS);
					/*
					 * wait for completion and shutdown if it doesn't complete in timeout
					 */
					if (!success) {
						executor.shutdownNow();
					}
				} catch (InterruptedException ie) {
					// Restores the interrupt flag so callers still see the interruption.
					executor.shutdownNow();
					Thread.currentThread().interrupt();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After this the next getInstance builds a new pool, and this object must not be used
		// again.
		executor = null;
		instance = null;
	}
	
	/**
	 * 关闭线程池
	 * @param timeout Maximum time to wait for the executor
	 *            to complete before stopping all running tasks.(Seconds)
	 */
	private synchronized void shutdownWithTimeout(int timeout) {
		try {
			if (executor != null) {
				executor.shutdown();
				try {
					// Waits up to timeout seconds before forcing the stop.
					boolean success = executor.awaitTermination(timeout, TimeUnit.SECONDS);
					/*
					 * wait for completion and shutdown if it doesn't complete in timeout
					 */
					if (!success) {
						executor.shutdownNow();
					}
				} catch (InterruptedException ie) {
					executor.shutdownNow();
					Thread.currentThread().interrupt();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		executor = null;
		instance = null;
	}
}
