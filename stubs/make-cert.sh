#!/bin/bash
# Makes the stand-in server's TLS key (target/stub-tls/server.p12) for every host name in stubs/hosts,
# and the trust store (target/stub-tls/trust.p12) the test JVM trusts it through. Run by the build.
set -e
dir="$1/stub-tls"
[ "$dir/trust.p12" -nt "$(dirname "$0")/hosts" ] && exit 0
rm -rf "$dir"; mkdir -p "$dir"
san=$(grep -v '^#' "$(dirname "$0")/hosts" | tr -s ' ' '\n' | grep -v '^127\.' | grep . | sort -u | sed 's/^/dns:/' | paste -sd,)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
  -ext "SAN=$san" -keystore "$dir/server.p12" -storetype PKCS12 -storepass stand-in -keypass stand-in
keytool -exportcert -alias standin -keystore "$dir/server.p12" -storepass stand-in -file "$dir/server.cer"
keytool -importcert -noprompt -alias standin -file "$dir/server.cer" -keystore "$dir/trust.p12" \
  -storetype PKCS12 -storepass stand-in
