// Stand-in for quick-transfer's TransType (library not served by a reachable registry): the conversion directions.
package com.github.liuyueyi.quick.transfer.constants;

public enum TransType {
    SIMPLE_TO_TRADITIONAL, TRADITIONAL_TO_SIMPLE
}
