// Stand-in for the Criteo SDK's banner states, which no registry here serves.
package com.criteo.publisher;

public enum p {
    INVALID,
    VALID,
    CLICK
}
