#!/usr/bin/env bash
# Runs a command (the tests, or the app's start) beside the portal stand-in, then stops it.
# Makes the stand-in's self-signed certificate for service.example and the test JVM's trust store
# in stubs/build/ first. Ports 80 and 443: run as root.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
build="$here/build"
if [ ! -f "$build/truststore.p12" ]; then
  mkdir -p "$build"
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=service.example \
    -addext subjectAltName=DNS:service.example -keyout "$build/key.pem" -out "$build/cert.pem" 2>/dev/null
  keytool -importcert -noprompt -alias service.example -file "$build/cert.pem" \
    -keystore "$build/truststore.p12" -storetype PKCS12 -storepass portal >/dev/null 2>&1
fi
python3 "$here/portal.py" "$build/cert.pem" "$build/key.pem" > "$build/portal.log" 2>&1 &
portal=$!
trap 'kill $portal 2>/dev/null || true' EXIT
for _ in $(seq 50); do
  grep -q ready "$build/portal.log" && break
  kill -0 $portal 2>/dev/null || { cat "$build/portal.log"; exit 1; }
  sleep 0.1
done
"$@"
