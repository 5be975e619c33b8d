// Stand-in for DataFixerUpper com.mojang.datafixers.kinds.Applicative: combines several App values with a function.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu> {
    /** Combines the parts, in order, into one App whose value is fn applied to their values. */
    <R> App<F, R> combine(List<App<F, ?>> parts, Function<List<Object>, R> fn);
}
