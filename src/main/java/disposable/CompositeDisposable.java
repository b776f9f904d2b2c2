/*
 * Holds a set of Disposable resources so they can be released together, with this object's monitor
 * guarding the set. add, remove and clear work on a lazily created LinearProbeSet while the
 * container is open. dispose closes it for good: afterwards add disposes its argument at once and
 * remove returns false. Each mutator reads the volatile disposed flag without locking and checks
 * it again inside synchronized, so a closed container skips the lock. Releasing happens in
 * disposeAll, outside the lock, on a set already detached from the field.
 */
package disposable;

import androidx.activity.m_2;

import container.DisposableContainer;
import core.ManagedDisposable;
import exceptions.CompositeException;
import util.ExceptionWrapper;
import util.LinearProbeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * The collection of disposables. {@link LinearProbeSet}
     */
    public LinearProbeSet<Disposable> disposables;

    /**
     * Whether this CompositeDisposable has been disposed.
     */
    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");

        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinearProbeSet<Disposable> set = disposables;
            if (set != null) {
                // Linear-probing lookup of the disposable in the set.
                Object[] keys = set.keys;
                int mask = set.mask;
                // Starts at the slot given by the mixed hash and steps one slot at a time,
                // wrapping via the mask; an empty slot ends the probe and means the disposable is
                // absent.
                int pos = LinearProbeSet.mix(disposable.hashCode()) & mask;
                Object current = keys[pos];
                if (current != null) {
                    while (!current.equals(disposable)) {
                        pos = (pos + 1) & mask;
                        current = keys[pos];
                        if (current == null) {
                            return false;
                        }
                    }
                    // The removed disposable is not disposed here; removeAndDispose does that.
                    set.removeEntry(pos, keys, mask);
                    return true;
                }
            }
            return false;
        }
    }

    public boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinearProbeSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinearProbeSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // If already disposed, then just dispose that Disposable.
        disposable.dispose();
        return false;
    }


    public void disposeAll(LinearProbeSet<Disposable> set) {
        if (set == null)
            return;
        List<Throwable> errors = null;
        // Scans the raw slot array, where empty slots hold null and fail the instanceof check;
        // every element is disposed even if earlier ones throw.
        for (Object o : set.keys) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    m_2.j0(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        // A single failure is rethrown through ExceptionWrapper.wrap; two or more are thrown
        // together as a CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionWrapper.wrap(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }


    /**
     * Unlike dispose, this leaves disposed false, so later add calls still store their argument.
     */
    public void clear() {
        if (disposed) {
            return;
        }

        LinearProbeSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            // Nulling the field under the lock makes a concurrent add start a fresh set, and the
            // detached set's items are disposed only once.
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        LinearProbeSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }


    public boolean removeAndDispose(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

}
