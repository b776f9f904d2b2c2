#!/usr/bin/env bash
# Compiles with every file of build/excluded.txt brought in except those that "stay out", and prints the
# compiler's errors (kotlinc's first; javac's once kotlinc passes). build/excluded.txt is put back after.
# Run from the project root: bash build/stage-check.sh [path prefixes under src/main/java to filter on]
set -u
cp build/excluded.txt target/excluded.txt.bak
{ grep '^#' target/excluded.txt.bak; grep -P '\tstays out' target/excluded.txt.bak; } > build/excluded.txt
mvn -B -q compile > target/stage-check.log 2>&1
cp target/excluded.txt.bak build/excluded.txt
grep -oE "target/staged/[^ ]+\.(kt:[0-9]+:[0-9]+|java:\[[0-9]+,[0-9]+\]) .*" target/stage-check.log | sed 's|target/staged/||' | sort -u > target/stage-check.err
if [ $# -gt 0 ]; then for p in "$@"; do grep "^$p" target/stage-check.err; done; else cat target/stage-check.err; fi
echo "errors: $(wc -l < target/stage-check.err) (full output: target/stage-check.log)"
