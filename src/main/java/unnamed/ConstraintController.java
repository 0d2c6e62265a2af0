/*
 * Checks one kind of work constraint, chosen by the integer kind, against a work spec and against
 * the latest value observed for it. The constructor gives the superclass a source from
 * ContactTaskHolder picked by kind: 1 takes secondary, 2 and 3 share tertiary, 4 takes quaternary
 * and any other value takes primary. hasConstraint says whether a spec asks for this kind.
 * isConstrained says whether the current value blocks it. Kinds 2 and 3 read a NetworkStatus and
 * the rest read a Boolean. kind is final, so each instance keeps a single behaviour.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ConstraintController extends TrackedTask {
    public final int kind;

    public ConstraintController(Context context, NetworkStateNotifier notifier, int kind) {
        super(selectDelegate(context, notifier, kind));
        this.kind = kind;
    }

    private static Object selectDelegate(Context context, NetworkStateNotifier notifier, int kind) {
        return kind != 1 ? kind != 2 ? kind != 3 ? kind != 4 ? ContactTaskHolder.getInstance(context, notifier).primary : ContactTaskHolder.getInstance(context, notifier).quaternary : ContactTaskHolder.getInstance(context, notifier).tertiary : ContactTaskHolder.getInstance(context, notifier).tertiary : ContactTaskHolder.getInstance(context, notifier).secondary;
    }

    @Override
    public final boolean hasConstraint(WorkSpec2 workSpec) {
        boolean z = true;
        switch (kind) {
            case 0:
                return workSpec.constraints.primaryRequired;
            case 1:
                return workSpec.constraints.secondaryRequired;
            case 2:
                return workSpec.constraints.networkType == NetworkType.CONNECTED ? z : false;
            case 3:
                NetworkType networkType = workSpec.constraints.networkType;
                // Kind 3 needs an unmetered network. TEMPORARILY_UNMETERED counts only on API 30
                // and up, so on API 29 a spec asking for it returns false.
                if (networkType != NetworkType.UNMETERED && (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED)) {
                    z = false;
                }
                return z;
            default:
                return workSpec.constraints.quaternaryRequired;
        }
    }

    @Override
    public final boolean isConstrained(Object value) {
        switch (kind) {
            case 0:
            default:
                // The value's type must match the source for this kind; passing a NetworkStatus
                // here throws ClassCastException.
                return isNotEnabled((Boolean) value);
            case 1:
                return isNotEnabled((Boolean) value);
            case 2:
                return matchesNetworkState((NetworkStatus) value);
            case 3:
                return matchesNetworkState((NetworkStatus) value);
            case 4:
                return isNotEnabled((Boolean) value);
        }
    }

    public final boolean matchesNetworkState(NetworkStatus networkState) {
        boolean z;
        switch (kind) {
            case 2:
                z = true;
                // From API 26 on, a connection must also be validated. A connected but unvalidated
                // network still counts as constrained.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (networkState.connected && networkState.validated) {
                        z = false;
                    }
                } else {
                    z = !networkState.connected;
                }
                return z;
            default:
                // Kind 3, and any kind other than 2, is constrained when disconnected or metered.
                // For example, a connected metered network gives true.
                return (!networkState.connected || networkState.metered) ? true : false;
        }
    }

    public final boolean isNotEnabled(Boolean value) {
        boolean isEnabled;
        switch (kind) {
            case 0:
            default:
                isEnabled = value.booleanValue();
                break;
            case 1:
                isEnabled = value.booleanValue();
                break;
            case 4:
                isEnabled = value.booleanValue();
                break;
        }
        // Every kind reduces to the negated Boolean: true means not constrained. A null value
        // throws NullPointerException on unboxing.
        return !isEnabled;
    }
}
