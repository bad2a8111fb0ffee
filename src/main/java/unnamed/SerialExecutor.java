/*
 * Queues submitted tasks and hands them to a delegate executor, one per scheduleNext call. A new
 * one starts from execute only when no task is active. execute wraps each runnable in a
 * PostponedBack and queues it. scheduleNext polls the next wrapper, records it as activeTask and
 * passes it to the delegate. The two constructors only set the mode, which changes the delegate's
 * static type and how the wrapper is built. Both modes share the lock, the queue and activeTask.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
   public final byte mode;
   public final Executor delegate;
   public final ArrayDeque tasks;
   public final Object lock;
   /**
    * The task most recently handed to the delegate, or null if the queue was empty at the last
    * scheduleNext. It is read and written only under lock.
    */
   public Runnable activeTask;

   public SerialExecutor(DispatcherExecutor delegate) {
      super();
      this.mode = 0;
      this.delegate = delegate;
      this.tasks = new ArrayDeque();
      this.lock = new Object();
   }

   public SerialExecutor(Executor executor) {
      super();
      this.mode = 1;
      this.delegate = executor;
      this.tasks = new ArrayDeque();
      this.lock = new Object();
   }

   public final void scheduleNext() {
      switch(this.mode) {
         case 0:
            // Java monitors are reentrant, so execute can call this while it already holds the
            // lock without deadlocking.
            synchronized(this.lock) {
               // poll returns null on an empty queue. That resets activeTask, so the next execute
               // starts scheduling again.
               Runnable next = (Runnable)this.tasks.poll();
               this.activeTask = next;
               if(next != null) {
                  ((DispatcherExecutor)this.delegate).execute(next);
               }
            }
            break;
         default:
            synchronized(this.lock) {
               Runnable next = (Runnable)this.tasks.poll();
               this.activeTask = next;
               if(next != null) {
                  this.delegate.execute(next);
               }
            }
      }

   }

   @Override
   public final void execute(Runnable runnable) {
      switch(this.mode) {
         case 0:
            synchronized(this.lock) {
               this.tasks.add(new PostponedBack(this, runnable, (byte)1));
               // Scheduling starts only when idle. Otherwise the wrapper waits in the queue and
               // the running activeTask is not replaced here.
               if(this.activeTask == null) {
                  this.scheduleNext();
               }
            }
            break;
         default:
            synchronized(this.lock) {
               this.tasks.offer(new PostponedBack(runnable, this, (byte)12));
               if(this.activeTask == null) {
                  this.scheduleNext();
               }
            }
      }

   }
}
