// Stand-in for androidx.lifecycle's ViewModel.
package androidx.lifecycle;

public class l0_2 {
}
