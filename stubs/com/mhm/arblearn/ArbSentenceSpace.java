// Stand-in for the fill-the-space exercise (it would outgrow its callers): it lists the sentence
// pairs handed over for the chosen language pair, as ArbSentenceTests does.
package com.mhm.arblearn;

public class ArbSentenceSpace extends ArbSentenceTests {
}
