/*
 * Slot-table operation that moves a later sibling group so it lands at the writer's current group.
 * It opens room for the group's records and slot data at the current position and copies them
 * there. It then rebases their data anchors, relocates group anchors that pointed into the old
 * copy, and deletes the old records and data. It reports an error if the writer is inserting.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotGroupMover extends SlotOperation {

    public static final SlotGroupMover INSTANCE = new SlotGroupMover(1, 0, 2);

    @Override
    public final void move(OperationArgs args, NodeApplier applier, SlotEditor writer, ReminderNotificationController controller, RememberObserverSink rememberSink) {
        // Number of sibling groups to skip from the current group to reach the one to move; 0 does
        // nothing.
        int offset = args.getInt(0);
        if (writer.insertCount != 0) {
            Logger.runtimeError("Cannot move a group while inserting");
        }
        if (offset < 0) {
            Logger.runtimeError("Parameter offset is out of bounds");
        }
        if (offset != 0) {
            int current = writer.currentGroup;
            int parent = writer.parent;
            int currentEnd = writer.currentGroupEnd;
            int groupToMove = current;
            while (offset > 0) {
                // Field 3 of each five-int group record is added as the distance to the next
                // sibling: from group 10 with size 3, the walk reaches group 13.
                groupToMove += writer.groups[(writer.groupIndexToAddress(groupToMove) * 5) + 3];
                if (groupToMove > currentEnd) {
                    Logger.runtimeError("Parameter offset is out of bounds");
                }
                offset--;
            }
            int moveLength = writer.groups[(writer.groupIndexToAddress(groupToMove) * 5) + 3];
            int destinationSlot = writer.dataIndex(writer.groups, writer.groupIndexToAddress(writer.currentGroup));
            int dataStart = writer.dataIndex(writer.groups, writer.groupIndexToAddress(groupToMove));
            int[] groupsBefore = writer.groups;
            int moveEnd = groupToMove + moveLength;
            int dataEnd = writer.dataIndex(groupsBefore, writer.groupIndexToAddress(moveEnd));
            int moveDataLength = dataEnd - dataStart;
            // Inserting moveLength groups and moveDataLength slots before the current group shifts
            // the group being moved forward. Its records then start at moveEnd and its data at
            // dataStart + moveDataLength.
            writer.insertSlots(moveDataLength, Math.max(writer.currentGroup - 1, 0));
            writer.insertGroups(moveLength);
            int[] groups = writer.groups;
            int moveAddress = writer.groupIndexToAddress(moveEnd) * 5;
            int moveAddressEnd = (moveLength * 5) + moveAddress;
            ArrayCopies.copyRange(writer.groupIndexToAddress(current) * 5, moveAddress, moveAddressEnd, groups, groups);
            if (moveDataLength > 0) {
                Object[] slots = writer.slots;
                int sourceStart = writer.dataIndexToDataAddress(dataStart + moveDataLength);
                System.arraycopy(slots, sourceStart, slots, destinationSlot, writer.dataIndexToDataAddress(dataEnd + moveDataLength) - sourceStart);
            }
            // The copied records still hold the old data positions, and subtracting dataOffset
            // maps them onto the new ones. dataStart 40, length 6 and destination 20 give offset
            // 26, so data index 46 becomes 20.
            int dataOffset = (dataStart + moveDataLength) - destinationSlot;
            int gapStart = writer.slotsGapStart;
            int gapLength = writer.slotsGapLength;
            int capacity = writer.slots.length;
            int gapOwner = writer.slotsGapOwner;
            int movedEnd = current + moveLength;
            for (int group = current; group < movedEnd; group++) {
                int address = writer.groupIndexToAddress(group);
                int anchorIndex = (address * 5) + 4;
                groups[anchorIndex] = SlotEditor.dataIndexToDataAnchor(SlotEditor.dataIndexToDataAnchor(writer.dataIndex(groups, address) - dataOffset, gapOwner < address ? 0 : gapStart, gapLength, capacity), writer.slotsGapStart, writer.slotsGapLength, writer.slots.length);
            }
            int anchorsEnd = moveEnd + moveLength;
            int groupsSize = writer.groupsSize();
            // Anchors inside the old copy, from moveEnd up to moveEnd + moveLength, are taken out
            // in order so they can be reinserted at their new locations.
            int anchorPosition = SlotTableSearch.locationOf(writer.anchors, moveEnd, groupsSize);
            ArrayList anchorsToMove = new ArrayList();
            if (anchorPosition >= 0) {
                while (anchorPosition < writer.anchors.size()) {
                    GroupAnchor anchor = (GroupAnchor) writer.anchors.get(anchorPosition);
                    int location = writer.anchorIndex(anchor);
                    if (location < moveEnd || location >= anchorsEnd) {
                        break;
                    }
                    anchorsToMove.add(anchor);
                    GroupAnchor removed = (GroupAnchor) writer.anchors.remove(anchorPosition);
                }
            }
            int moveDelta = current - moveEnd;
            int size = anchorsToMove.size();
            for (int index = 0; index < size; index++) {
                GroupAnchor anchor = (GroupAnchor) anchorsToMove.get(index);
                int newLocation = writer.anchorIndex(anchor) + moveDelta;
                // Locations at or past the group gap are stored as negative distances from the
                // end: size 100 and location 80 become -20.
                if (newLocation >= writer.groupGapStart) {
                    anchor.location = -(groupsSize - newLocation);
                } else {
                    anchor.location = newLocation;
                }
                // Reinserting at locationOf keeps the anchors list ordered by location.
                int insertPosition = SlotTableSearch.locationOf(writer.anchors, newLocation, groupsSize);
                writer.anchors.add(insertPosition, anchor);
            }
            // The old group records are removed; every anchor in the old range was relocated above,
            // so removing any here is an error.
            if (writer.removeGroups(moveEnd, moveLength)) {
                Logger.runtimeError("Unexpectedly removed anchors");
            }
            writer.fixParentAnchors(parent, writer.currentGroupEnd, current);
            if (moveDataLength > 0) {
                int removeGroup = moveEnd - 1;
                // The old data now sits after the inserted slots, at dataStart + moveDataLength,
                // and is deleted there.
                writer.removeSlots(dataStart + moveDataLength, moveDataLength, removeGroup);
            }
        }
    }

    public SlotGroupMover(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
