/*
 * Lets a certificate chain builder find the CA that issued a certificate. The constructor groups
 * the given CA certificates by subject name. findByIssuerAndSignature looks up the group matching
 * the certificate's issuer name and returns the first member whose public key verifies the
 * signature. Equality and hash code depend only on that map.
 */
package certs;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Indexes trusted CA certificates by subject so that the issuer of a certificate can be looked up.
 */
public final class CaCertIndex implements TrustRootIndex {

    /**
     * One subject name can map to several certificates; each set keeps the order the constructor
     * saw them and drops certificates equal to one already added.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuersByPrincipal = new LinkedHashMap<>();

    public CaCertIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal caPrincipal = caCert.getSubjectX500Principal();
            Set<X509Certificate> issuers = issuersByPrincipal.get(caPrincipal);
            if (issuers == null) {
                issuers = new LinkedHashSet<>();
                issuersByPrincipal.put(caPrincipal, issuers);
            }
            // A CA passed twice is stored once, because the set ignores equal certificates.
            issuers.add(caCert);
        }
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerPrincipal = cert.getIssuerX500Principal();

        Set<X509Certificate> issuers = issuersByPrincipal.get(issuerPrincipal);
        // Returns null when no trusted CA has the certificate's issuer name as its subject.
        if (issuers == null) return null;

        // The first CA whose key verifies the certificate's signature is its issuer.
        for (X509Certificate issuer : issuers) {
            // verify throws on a key mismatch, a bad signature or an unsupported algorithm; any
            // such exception just moves on to the next candidate.
            try {
                cert.verify(issuer.getPublicKey());
                return issuer;
            } catch (Exception ignore) {}
        }

        // Reached when candidates share the issuer name but none of their keys verifies the
        // signature.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Two indexes are equal when they map the same subjects to equal sets, whatever order the
        // certificates were passed in.
        if (other instanceof CaCertIndex) {
            CaCertIndex another = (CaCertIndex) other;
            return another.issuersByPrincipal.equals(this.issuersByPrincipal);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return issuersByPrincipal.hashCode();
    }

}
