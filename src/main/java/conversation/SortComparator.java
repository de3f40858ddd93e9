/*
 * A Comparator whose ordering is picked by mode. Mode 0 orders conversations by their newest
 * message, most recent first. Every other value orders BelteDor components by type sort order,
 * then position, then recordId, and compareByPosition serves as the shared tie-breaker.
 */
package conversation;

import co.torravel.mivemex.enums.BelteDorType;

import java.util.Comparator;
import java.util.TreeSet;

import app.meal2.BelteDor;

import app.message.model.Message;
import app.message.model.MessageComparator;

import app.shared.BaseRecord;

public final class SortComparator implements Comparator
{
    public final int mode;

    public SortComparator(final int mode) {
        this.mode = mode;
    }

    // Components without a position go last; ties fall back to the id
    public static int compareByPosition(final BelteDor first, final BelteDor second) {
        final Integer position = first.position;
        final Integer otherPosition = second.position;
        if (position == null && otherPosition == null) {
            return Long.compare(first.recordId, second.recordId);
        }
        if (position == null) {
            return 1;
        }
        if (otherPosition == null) {
            return -1;
        }
        // Example: positions 2 and 5 give a negative result without consulting ids. Positions 3
        // and 3 with ids 8 and 4 give a positive result, so id 4 sorts first.
        final int result = Integer.compare(position, otherPosition);
        if (result == 0) {
            return Long.compare(first.recordId, second.recordId);
        }
        return result;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        switch (this.mode) {
            default: {
                final BelteDor belteDor = (BelteDor)first;
                final BelteDor belteDor2 = (BelteDor)second;
                // Components that are equal by equals compare as 0 before any field is read.
                if (belteDor.equals(belteDor2)) {
                    return 0;
                }
                final BelteDorType componentType = belteDor.getComponentType();
                final BelteDorType componentType2 = belteDor2.getComponentType();
                // A component with no type goes after any component that has a type.
                if (componentType == null) {
                    if (componentType2 == null) {
                        return compareByPosition(belteDor, belteDor2);
                    }
                    return 1;
                }
                else {
                    if (componentType2 == null) {
                        return -1;
                    }
                    int n;
                    if (componentType.code == componentType2.code) {
                        n = 0;
                    }
                    else {
                        // Note that sortOrder belongs to the second component and sortOrder2 to
                        // the first. Example: first sort order 1 and second sort order 4 give -1,
                        // so the first component comes first.
                        final int sortOrder = componentType2.getSortOrder();
                        final int sortOrder2 = componentType.getSortOrder();
                        if (sortOrder2 == sortOrder) {
                            n = 0;
                        }
                        else if (sortOrder2 < sortOrder) {
                            n = -1;
                        }
                        else {
                            n = 1;
                        }
                    }
                    int n2;
                    // Equal codes, or different codes with the same sort order, fall through to
                    // compareByPosition.
                    if ((n2 = n) == 0) {
                        n2 = compareByPosition(belteDor, belteDor2);
                    }
                    return n2;
                }
            }
            case 0: {
                final ConversationEntity conversationEntity = (ConversationEntity)first;
                final ConversationEntity conversationEntity2 = (ConversationEntity)second;
                // The TreeSets drop messages that MessageComparator treats as equal, and last() is
                // the greatest element under it. Each comparison loads both message lists through
                // getMessages, which needs links, and rebuilds both sets.
                final TreeSet set = new TreeSet(new MessageComparator());
                final TreeSet set2 = new TreeSet(new MessageComparator());
                set.addAll(conversationEntity.getMessages());
                set2.addAll(conversationEntity2.getMessages());
                // Compares the greatest message under MessageComparator, negated so the newest
                // conversation comes first. Conversations without messages go last.
                if (set.isEmpty() || set2.isEmpty()) {
                    // Boolean.compare(false, true) is -1, so a conversation with messages precedes
                    // one without. Two empty conversations compare as 0.
                    return Boolean.compare(set.isEmpty(), set2.isEmpty());
                }
                // Both last messages must have a non-null createdAt.
                return ((Message)set.last()).createdAt.compareTo(((BaseRecord)set2.last()).createdAt) * -1;
            }
        }
    }
}
