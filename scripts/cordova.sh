#!/bin/sh
# Fetches the Cordova Android framework source (npm package cordova-android) into
# <target>/cordova/package; the build adds package/framework/src as a source root.
set -e
version=$1
out=$2/cordova
[ -d "$out/package/framework/src" ] && exit 0
mkdir -p "$out"
cd "$out"
npm pack "cordova-android@$version" --silent >/dev/null
tar -xzf "cordova-android-$version.tgz"
