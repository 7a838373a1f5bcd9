/*
 * Stores items in a chain of arrays that each hold capacityHint items, with one extra last slot
 * linking to the next array. add appends to the tail array and starts a new one when it is full.
 * toString walks the chain from head, following those links for size items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkedArrayQueue {
    public final int capacityHint;

    public Object[] head;

    public Object[] tail;
    public int indexInTail;

    public volatile int size;

    public ChunkedArrayQueue(int i) {
        this.capacityHint = i;
    }

    public void add(Object item) {
        int currentSize = size;
        if (currentSize == 0) {
            // The extra slot at index capacityHint is kept for the link to the next chunk. An add
            // that reads size as zero starts a fresh chain at head.
            head = new Object[capacityHint + 1];
            tail = head;
            tail[0] = item;
            indexInTail = 1;
            size = currentSize + 1;
        } else {
            int ci = capacityHint;
            int pos = indexInTail;
            // The tail is full when pos reaches capacityHint. For example, with capacityHint 4 the
            // fifth item goes to slot 0 of a new chunk, and slot 4 of the old chunk links to it.
            if (pos == ci) {
                Object[] temp = new Object[ci + 1];
                temp[0] = item;

                tail[indexInTail] = temp;
                tail = temp;
                indexInTail = 1;

                size = currentSize + 1;
            } else {
                tail[pos] = item;
                indexInTail = pos + 1;

                size = currentSize + 1;
            }
        }
    }

    public Object[] head() {
        return head;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        final int ci = capacityHint;
        final int s = size;

        List<Object> temp = new ArrayList<Object>(s + 1);

        Object[] arr = head();
        int next = 0;

        for (int i = 0; i < s; i++) {
            // Reaching slot capacityHint means the next item lives in the linked chunk, so the
            // loop moves there before reading.
            if (next == ci) {
                arr = (Object[]) arr[next];
                next = 0;
            }

            temp.add(arr[next]);
            next++;
        }

        return temp.toString();
    }
}
