#!/bin/bash
# The loop probe: compiles a copy of this repository with tools/loop/patch.py applied and tools/loop/loop.list
# added to the lists, to see what the loop (see the README, "The loop") still lacks. DIAG=1 also applies diag.py.
# Usage: tools/loop/probe.sh NAME   → errors in /tmp/loop-errs-NAME.txt
N=${1:?name}; TOP=$(cd "$(dirname "$0")/../.." && pwd); T=/tmp/loop-tree-$N
rm -rf $T && mkdir -p $T
tar -C $TOP --exclude=./target --exclude=./.git -cf - . | tar -C $T -xf -
python3 $TOP/tools/loop/patch.py $T || { echo "patch failed"; exit 1; }
[ -n "$DIAG" ] && python3 $TOP/tools/loop/diag.py $T
rm -rf /tmp/lists-loop-$N && cp -r $TOP/lists /tmp/lists-loop-$N && cp $TOP/tools/loop/loop.list /tmp/lists-loop-$N/loop.list
[ -n "$DIAG" ] && cat $TOP/tools/loop/diag.list >> /tmp/lists-loop-$N/loop.list
cd $T && mvn -B -o -q -Dbuild.dir=/tmp/build-loop-$N -Dbuild.lists=/tmp/lists-loop-$N test-compile -DskipTests > /tmp/loop-log-$N.txt 2>&1
echo "mvn exit $?"
grep -E "^\[ERROR\] (file:)?[a-zA-Z/].*\.(kt|java):" /tmp/loop-log-$N.txt | sed "s|file:///tmp/build-loop-$N/build-src/||; s|/tmp/build-loop-$N/build-src/||" | sort -u > /tmp/loop-errs-$N.txt
awk '{print $2}' /tmp/loop-errs-$N.txt | awk -F: '{print $1}' | sort | uniq -c | sort -rn
