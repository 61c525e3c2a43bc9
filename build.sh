#!/bin/bash
# Links src/main/res under R.java's ids, checks that they match, compiles R.java.
set -eo pipefail
R=src/main/java/com/ralnerex/science17100/R.java
ids() { awk '/class/{t=$(NF-1)} /int /{sub(/.*int /,"");gsub(/[ ;]/,"");print t"/"$0}' "$1" | sort; }
rm -rf target && mkdir -p target/gen target/classes
ids $R > target/ids
sed 's/^/com.ralnerex.science17100:/;s/=/ = /' target/ids > target/stable-ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids --java target/gen target/res.zip
ids target/gen/com/ralnerex/science17100/R.java | diff target/ids -
javac -d target/classes $R
echo "ids: $(wc -l < target/ids) passed, 0 failed"
