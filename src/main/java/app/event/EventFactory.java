/*
 * Declares one factory method that builds a value from a name, an Encoding and a Transformer.
 */
package app.event;

import re.u_2;

public interface EventFactory {
    u_2 create(String name, Encoding encoding, Transformer transformer);
}
