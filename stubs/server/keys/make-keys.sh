#!/bin/sh
# Key material of the stand-in servers (stubs/server): made once with the JDK's keytool, kept in git.
# - ca.crt: the stand-ins' own certificate authority, self-signed. The app ships this very file as
#   src/main/res/raw/remote_update_ca.crt; RemoteUpdateWebSocketClient.initialize() loads it, and
#   InLiteTrustManager accepts a server chain only if every certificate in it verifies against the
#   public key of this certificate.
# - standin.p12: the servers' key and certificate (for 127.0.0.1 and localhost), signed by that CA,
#   with the CA in its chain; PKCS#12, password "standin". The CA's private key is not kept.
# Both are valid from 2020-01-01 for 40 years, so a machine's clock never falls outside them.
set -e
dir=$(cd "$(dirname "$0")" && pwd)
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
kt() { keytool -noprompt -storetype PKCS12 -storepass standin -keypass standin "$@"; }
start="2020/01/01 00:00:00"
kt -keystore "$tmp/ca.p12" -genkeypair -alias ca -keyalg RSA -keysize 2048 -sigalg SHA256withRSA \
  -dname "CN=Garden lighting stand-in CA" -startdate "$start" -validity 14610 \
  -ext bc:c=ca:true -ext ku:c=keyCertSign,cRLSign
kt -keystore "$tmp/ca.p12" -exportcert -rfc -alias ca -file "$dir/ca.crt"
rm -f "$dir/standin.p12"
kt -keystore "$dir/standin.p12" -genkeypair -alias standin -keyalg RSA -keysize 2048 \
  -sigalg SHA256withRSA -dname "CN=127.0.0.1" -validity 14610
kt -keystore "$dir/standin.p12" -certreq -alias standin -file "$tmp/standin.csr"
kt -keystore "$tmp/ca.p12" -gencert -alias ca -infile "$tmp/standin.csr" -outfile "$tmp/standin.crt" \
  -rfc -sigalg SHA256withRSA -startdate "$start" -validity 14610 \
  -ext bc=ca:false -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth \
  -ext san=ip:127.0.0.1,dns:localhost
cat "$tmp/standin.crt" "$dir/ca.crt" > "$tmp/chain.pem"
kt -keystore "$dir/standin.p12" -importcert -alias standin -file "$tmp/chain.pem"
chmod 644 "$dir/standin.p12"
cp "$dir/ca.crt" "$dir/../../../src/main/res/raw/remote_update_ca.crt"
