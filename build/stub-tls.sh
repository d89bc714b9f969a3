#!/bin/sh
# Makes what points the app's fixed https hosts at the stub server on this machine: a key for those names
# (target/stub/server.jks), a trust store holding its certificate (target/stub/trust.jks) and a hosts file
# mapping the names to 127.0.0.1 (target/stub/hosts). The code's URLs stay as written.
set -e
dir=$1/stub
names="www.portal.example www.service-host.example www.topupservice.example"
mkdir -p "$dir"
echo "127.0.0.1 localhost $names" > "$dir/hosts"
[ -f "$dir/trust.jks" ] && exit 0
san=$(echo $names | sed 's/\([^ ]*\)/dns:\1/g; s/ /,/g')
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=www.portal.example" \
  -ext "SAN=$san" -keystore "$dir/server.jks" -storetype JKS -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore "$dir/server.jks" -storepass changeit -file "$dir/stub.cer"
keytool -importcert -noprompt -alias stub -file "$dir/stub.cer" -keystore "$dir/trust.jks" -storetype JKS -storepass changeit
