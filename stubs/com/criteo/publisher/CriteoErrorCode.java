// Stand-in for the Criteo SDK's error codes, which no registry here serves.
package com.criteo.publisher;

public enum CriteoErrorCode {
    ERROR_CODE_NO_FILL
}
