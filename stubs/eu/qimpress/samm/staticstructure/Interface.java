// Stand-in for the Q-ImPrESS architecture model (SAMM).
package eu.qimpress.samm.staticstructure;

public record Interface(String getName) {
}
