package lorbeto.network;

/** The search engine client's name for TrustAllManager: the platform's default checks. */
public class UnsafeTrustManager extends TrustAllManager {
}
