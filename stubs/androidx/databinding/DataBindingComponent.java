// Stand-in for androidx.databinding.DataBindingComponent (databinding runtime, not served):
// the per-binding component of adapters. The code only passes it along, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
