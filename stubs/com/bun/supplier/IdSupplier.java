// Stand-in for the device identifier service (OAID, MSA SDK), not rebuilt, see README: called members only.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
