// Stands in for ButterKnife's DebouncingOnClickListener under a shrunk name.
package butterknife.a;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
}
