// Stand-in for DataFixerUpper com.mojang.datafixers.types.Type: a data-fixer type (no behaviour; only passed around).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
