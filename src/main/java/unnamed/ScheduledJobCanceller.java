/*
 * Cancels every scheduled job held in an open-addressing table keyed by int. cancelAll reads the
 * table's metadata words group by group and visits each occupied slot. For every JobEntry in that
 * slot's list, it cancels the handle and clears it, then marks the owning JobState stopped and not
 * running and calls update.
 */
package unnamed;

public final class ScheduledJobCanceller extends ScheduleBase {
    public final JobTable jobMap;

    public ScheduledJobCanceller() {
        JobTable emptyTable = JobTables.EMPTY;
        jobMap = new JobTable();
    }

    @Override
    public final void cancelAll() {
        JobTableBase table = this.jobMap;
        int[] keys = table.keys;
        Object[] values = table.values;
        long[] metadata = table.metadata;
        // Groups 0 through length - 2 are scanned; the final metadata word is never read as a
        // group.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups whose eight slots are all empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for every group except the last, which gets 7. With lastGroup
                    // 2, group 0 gives ~(-2) = 1 and 1 >>> 31 = 0, so 8 slots. At group 2, ~0 = -1
                    // and -1 >>> 31 = 1, so 7 slots.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // a set high bit marks a free slot
                        if ((0xffL & slots) < 128L) {
                            // Each group covers eight slots; for example, group 2, slot 3 is index
                            // 19.
                            int slotIndex = (group << 3) + slot;
                            int key = keys[slotIndex];
                            EntryList entries = (EntryList) values[slotIndex];
                            Object[] content = entries.content;
                            int size = entries.size;
                            for (int k = 0; k < size; k++) {
                                JobEntry jobEntry = (JobEntry) content[k];
                                JobHandle handle = jobEntry.handle;
                                if (handle != null) {
                                    handle.cancel();
                                }
                                // The handle is cleared even when it was null, so no entry keeps a
                                // cancelled handle.
                                jobEntry.handle = null;
                                JobState job = (JobState) jobEntry.owner.job;
                                job.stopped = true;
                                job.running = false;
                                job.update();
                            }
                        }
                        // Moves the next slot's control byte into the low eight bits for the check
                        // above.
                        slots >>= 8;
                    }
                    // Fewer than 8 slots means the last group was just handled, so the scan ends
                    // here.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
