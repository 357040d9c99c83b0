// Stands in for the EWS client library's request versions.
package com.independentsoft.exchange;

public enum RequestServerVersion {
    EXCHANGE_2010_SP2,
    EXCHANGE_2013_SP1,
    EXCHANGE_2016
}
